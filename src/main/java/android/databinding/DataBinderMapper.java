package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates once (new DataBinderMapper()) and asks for every binding.
 * It hands each question to DataBinderMapperImpl, which knows this app's layouts; the subclass
 * overrides all four methods, so it never reaches the delegation itself. The subclass is looked up
 * by name, so this class compiles whether or not the generated mapper is part of the build.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    private DataBinderMapper mImpl;

    public DataBinderMapper() {
    }

    private DataBinderMapper impl() {
        if (mImpl == null) {
            try {
                mImpl = (DataBinderMapper) Class.forName("android.databinding.DataBinderMapperImpl").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("DataBinderMapperImpl is missing", e);
            }
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
