// Stand-in for androidx.databinding:databinding-runtime's MergedDataBinderMapper (not served): asks each added mapper in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares objects; the library skips a mapper whose class it already holds.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final List<String> mFeatureBindingMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (!mMappers.contains(mapper)) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** A mapper named by package, loaded when first asked for a binding. */
    protected void addMapper(String featureName) {
        mFeatureBindingMappers.add(featureName + ".DataBinderMapperImpl");
    }

    /**
     * Loads before each lookup and throws on an unloadable class; the library loads only after all
     * mappers miss, skipping missing classes.
     */
    private void loadFeatures() {
        for (String name : new ArrayList<>(mFeatureBindingMappers)) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                mFeatureBindingMappers.remove(name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("unable to load " + name, e);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        loadFeatures();
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        loadFeatures();
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
