package androidx.databinding;

/**
 * The aggregator that DataBindingUtil loads by this name: it merges the mappers of the modules
 * that have data-binding layouts (here the karaoke SDK's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new zalroria.zalrirex.ikarasdk.DataBinderMapperImpl());
    }
}
