package android.databinding;

/**
 * 没有自定义 BindingAdapter，组件接口为空
 */
public interface DataBindingComponent {
}
