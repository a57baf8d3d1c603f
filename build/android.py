#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Lays out the sources that are compiled: target/src-included links every file of src/main/java
   except the patterns given on the command line.
2. Unpacks the AARs that Maven resolved (target/aar-compile.txt, target/aar-test.txt, written by
   dependency:build-classpath): classes.jar and libs/*.jar onto the class path (target/classes, or
   target/test-classes for test-only AARs), res/ into target/aar-res after a filter that lets
   Debian's aapt1 read it.
3. Runs aapt over the app's res and the libraries' res: the app's R, R.txt and the resource APK.
4. Writes one R class per library package from its R.txt, with the values of the app's R.txt.
5. Writes Robolectric's com/android/tools/test_config.properties.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

base, target, framework_res = sys.argv[1], sys.argv[2], sys.argv[3]
# one pattern a line (a trailing comma is allowed); a line in parentheses is a note on the pattern below it
excludes = [p.strip().rstrip(",") for p in (sys.argv[4] if len(sys.argv) > 4 else "").splitlines()]
excludes = [p for p in excludes if p and not p.startswith("(")]
APP_PACKAGE = "de.ralvalix.openww.android"
GIVEN_R = {"androidx.cardview"}  # R given as source: no second R class for these packages


def include_sources():
    src, out = os.path.join(base, "src/main/java"), os.path.join(target, "src-included")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in excludes):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(out, rel))


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            # Kotlin finds top-level functions through META-INF/*.kotlin_module
            if (n.startswith("META-INF/") and not n.endswith(".kotlin_module")) or n.endswith("/"):
                continue
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, "wb") as f:
                f.write(jar.read(n))


def unpack_aars():
    compile_aars, test_aars = read_list("aar-compile.txt"), read_list("aar-test.txt")
    libs = []
    for aar in compile_aars + [a for a in test_aars if a not in compile_aars]:
        dest = os.path.join(target, "classes" if aar in compile_aars else "test-classes")
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unpack_jar(z.read(n), dest)
            if aar not in compile_aars:
                continue
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            res = None
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                res = os.path.join(target, "aar-res", name)
                shutil.rmtree(res, ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        p = os.path.join(res, n[4:])
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, "wb") as f:
                            f.write(z.read(n))
                filter_res(res)
            libs.append((package, rtxt, res))
    return libs


def filter_res(res):
    """Rewrites what aapt1 (API 29 framework) rejects in newer libraries."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                s = open(os.path.join(root, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[name] = value.strip()
    for root, _, files in os.walk(res):
        kind = os.path.basename(root).split("-")[0]
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
            if kind == "values":
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%p?)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
                t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", t)
            else:
                t = t.replace('"@id/', '"@+id/')
                t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def run_aapt(libs):
    gen = os.path.join(target, "generated-sources", "r")
    out = os.path.join(target, "android")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(out, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res")]
    for _, _, res in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-I", framework_res, "-J", gen, "--output-text-symbols", out,
            "-F", os.path.join(out, "resources.ap_")]
    subprocess.run(cmd, check=True)
    return gen, out


def library_r_classes(libs, gen, out):
    values = {}
    for line in open(os.path.join(out, "R.txt")):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        values[(rtype, name)] = (kind, value)
    by_package = {}
    for package, rtxt, _ in libs:
        if package in GIVEN_R or package == APP_PACKAGE or not rtxt:
            continue
        names = by_package.setdefault(package, {})
        for line in rtxt.splitlines():
            if line.strip():
                kind, rtype, name, _ = line.split(" ", 3)
                names.setdefault(rtype, {})[name] = kind
    for package, types in by_package.items():
        lines = ["package %s;" % package, "", "public final class R {"]
        for rtype in sorted(types):
            lines.append("  public static final class %s {" % rtype)
            for name, kind in sorted(types[rtype].items()):
                value = values.get((rtype, name), (kind, "{ }" if kind == "int[]" else "0"))[1]
                lines.append("    public static final %s %s = %s;" % (kind, name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines) + "\n")


def robolectric_config(out):
    path = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
        os.path.join(base, "src/main/AndroidManifest.xml"), os.path.join(out, "resources.ap_"), APP_PACKAGE))


include_sources()
libs = unpack_aars()
gen, out = run_aapt(libs)
library_r_classes(libs, gen, out)
robolectric_config(out)
