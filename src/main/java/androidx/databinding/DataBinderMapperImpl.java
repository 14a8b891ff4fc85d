package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads: it holds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartevia.bulletnotification.DataBinderMapperImpl());
  }
}
