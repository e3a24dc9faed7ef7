// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served): bind(root)
// reads the layout tag data binding puts on a binding layout's root ("layout/<name>_0") and asks
// the app's generated mapper (<application package>.DataBinderMapperImpl) for the layout's binding.
package androidx.databinding;

import android.content.Context;
import android.view.View;

public class DataBindingUtil {

    private static DataBinderMapper mapper;

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        DataBinderMapper binderMapper = mapper(root.getContext());
        int layoutId = binderMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) binderMapper.getDataBinder(null, root, layoutId);
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no generated DataBinderMapperImpl", e);
            }
        }
        return mapper;
    }
}
