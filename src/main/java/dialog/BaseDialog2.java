package dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A card shown over the top of the screen: the subclass picks its layout, size, outside-touch and dim in
 * initAttributes(), then wires the inflated content in initViews (popup.BaseDialog2's order). onDismiss()
 * runs whenever it closes.
 */
public abstract class BaseDialog2<T extends BaseDialog2<T>> extends popup.BaseDialog2<T> {
    /** The activity the card is shown over. */
    protected final Activity context;
    private int layoutId;
    private int width = -2;
    private int height = -2;
    private boolean focusAndOutsideEnable;
    private boolean backgroundDimEnable = true;

    public BaseDialog2(Activity activity) {
        super(activity);
        this.context = activity;
        setOnDismissListener(d -> onDismiss());
    }

    /** Sets the layout and the other attributes (called before the content is shown). */
    public abstract void initAttributes();

    /** Called once the card has closed. */
    public void onDismiss() {
    }

    /** The layout and its size (-1 match the screen, -2 wrap the content). */
    @SuppressWarnings("unchecked")
    public T setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return (T) this;
    }

    /** True: a touch outside the card closes it. */
    @SuppressWarnings("unchecked")
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return (T) this;
    }

    /** False: the screen behind is not darkened. */
    @SuppressWarnings("unchecked")
    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return (T) this;
    }

    @Override
    public void initLayout() {
        initAttributes();
        setContentView(layoutId);
        setCanceledOnTouchOutside(focusAndOutsideEnable);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(Gravity.TOP);
            if (!backgroundDimEnable) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
