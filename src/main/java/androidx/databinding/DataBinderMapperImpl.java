package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; it hands every layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.ralvalix.openww.android.DataBinderMapperImpl());
  }
}
