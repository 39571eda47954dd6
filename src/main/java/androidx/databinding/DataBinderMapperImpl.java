/*
 * Its constructor registers the app's own mapper once, and every layout lookup then runs through
 * MergedDataBinderMapper's list of mappers.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; a normal build generates it. It hands layout ids
 * to the app's own mapper, com.lanletia.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanletia.DataBinderMapperImpl());
    }
}
