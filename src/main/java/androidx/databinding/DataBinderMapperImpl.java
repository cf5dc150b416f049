package androidx.databinding;

import com.selraria.postutme.LayoutBinderMapper;

/**
 * The app's data binding mapper, the class a Gradle build generates: DataBindingUtil loads it by
 * this name, and it hands on to the app's LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding creates it; every instance holds the
     * app mapper from construction on.
     */
    DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }
}
