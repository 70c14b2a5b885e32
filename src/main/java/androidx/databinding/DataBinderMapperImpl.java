package androidx.databinding;

/**
 * What the data binding compiler generates for this app: the root mapper, which reaches the app
 * module's mapper and through it every module it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torreza.app.DataBinderMapperImpl());
  }
}
