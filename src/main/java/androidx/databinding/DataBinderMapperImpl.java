package androidx.databinding;

/**
 * The mapper the data binding runtime loads by this name: it looks bindings up in the app's own
 * mapper and the ones that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Bindings of the app's own layouts are found through this mapper.
        addMapper(new com.ixrono.freefast.DataBinderMapperImpl());
    }
}
