package androidx.databinding;

/**
 * Entry point that DataBindingUtil loads by name; it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenraria.consumption.DataBinderMapperImpl());
    }
}
