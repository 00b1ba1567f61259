package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, which the data-binding compiler generates for an Android
 * build: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every layout lookup is handed to the app's mapper, the only one added.
    addMapper(new com.valtefen.mibhagyaUser.DataBinderMapperImpl());
  }
}
