package androidx.databinding;

/**
 * The aggregator that DataBindingUtil loads by this name: it merges the mappers of the modules
 * that have data-binding layouts (the karaoke SDK's and the sign-in SDK's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new zalroria.zalrirex.ikarasdk.DataBinderMapperImpl());
        addMapper(new app.DataBinderMapperImpl());
    }
}
