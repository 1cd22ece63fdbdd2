/*
 * A lazily created singleton that inflates a full-screen popup from a layout id and wires its
 * buttons according to a numeric index. Index 16420 wires only the first close button. 16416,
 * 16417 and 16418 fill the title and prize text from string resources and attach a
 * SubmitClickListener that carries the same index. That listener and its background task read this
 * object's popupWindow, context and callback fields, which is why those fields are
 * package-private.
 */
package com.velneria.sdclip.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;

public class PrizePopup implements View.OnClickListener{
    /**
     * Field initializers run when the first instance is created, so the application context must
     * be ready before the first getInstance call.
     */
    Context context = MyApplication.getAppContext();
    private LayoutInflater inflater = LayoutInflater.from(MyApplication
            .getAppContext());
    /**
     * One PopupWindow is reused; each createPopup call swaps in a newly inflated content view.
     */
    PopupWindow popupWindow = new PopupWindow();
    private View popupView;
    private static PrizePopup instance;
    private TextView prizeText;
    PrizeCallback callback;

    private PrizePopup() {
    }

    /**
     * The first call creates the instance; later calls return the same object, along with whatever
     * callback was last set.
     */
    public static PrizePopup getInstance() {
        if (instance == null) {
            instance = new PrizePopup();
        }
        return instance;
    }

    /**
     * A width and height of -1 mean MATCH_PARENT, so the popup fills the screen. setupPrize must
     * run after setContentView because it looks up views inside the new popupView.
     */
    public PopupWindow createPopup(int index, int layoutId) {
        popupView = inflater.inflate(layoutId, null);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        setupPrize(index);
        return popupWindow;
    }

    private void setupPrize(int index) {
        // This field keeps the R.id.jiangpin view, but the cases below look that view up again
        // instead of using the field.
        prizeText = (TextView) popupView.findViewById(R.id.jiangpin);
        // An index outside these four cases wires no close or submit handler.
        switch (index) {
            // This layout gets only a close handler and no submit button.
            case 16420:
                popupView.findViewById(R.id.img_ppw_choujiang_close)
                        .setOnClickListener(this);
                break;
            // The title and prize text come from format strings with a prize rank inserted; the
            // submit button is then bound with this same index.
            case 16416:
                popupView.findViewById(R.id.img_ppw_zhongjiang_close)
                        .setOnClickListener(this);
                ((TextView) popupView.findViewById(R.id.tv_ppw_choujiang_title))
                        .setText(String.format(
                                context.getString(R.string.act_zhongjiang_title),
                                context.getString(R.string.act_zhongjiang_yidengjiang)));
                ((TextView) popupView.findViewById(R.id.jiangpin)).setText(String
                        .format(context.getString(R.string.act_zhongjiang_jiangpin),
                                context.getString(R.string.act_zhongjiang_yidengjiang_name)));
                this.bindSubmit(popupView, 16416);
                break;
            case 16417:
                popupView.findViewById(R.id.img_ppw_zhongjiang_close)
                        .setOnClickListener(this);
                ((TextView) popupView.findViewById(R.id.tv_ppw_choujiang_title))
                        .setText(String.format(
                                context.getString(R.string.act_zhongjiang_title),
                                context.getString(R.string.act_zhongjiang_erdengjiang)));
                ((TextView) popupView.findViewById(R.id.jiangpin)).setText(String
                        .format(context.getString(R.string.act_zhongjiang_jiangpin),
                                context.getString(R.string.act_zhongjiang_erdengjiang_name)));
                this.bindSubmit(popupView, 16417);
                break;
            case 16418:
                popupView.findViewById(R.id.img_ppw_zhongjiang_close)
                        .setOnClickListener(this);
                ((TextView) popupView.findViewById(R.id.tv_ppw_choujiang_title))
                        .setText(String.format(
                                context.getString(R.string.act_zhongjiang_title),
                                context.getString(R.string.act_zhongjiang_sandengjiang)));
                ((TextView) popupView.findViewById(R.id.jiangpin)).setText(String
                        .format(context.getString(R.string.act_zhongjiang_jiangpin),
                                context.getString(R.string.act_zhongjiang_sandengjiang_name)));
                this.bindSubmit(popupView, 16418);
        }
    }

    private void bindSubmit(View view, int prizeType) {
        TextView tv = (TextView) view.findViewById(R.id.btn_submit_info);
        tv.setOnClickListener(new SubmitClickListener(this, prizeType, view));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_ppw_choujiang_close:
                popupWindow.dismiss();
                break;
            case R.id.img_ppw_zhongjiang_close:
                popupWindow.dismiss();
            default:
                popupWindow.dismiss();
        }
    }

    /**
     * The callback is stored on the singleton, so it stays in effect for later popups until it is
     * replaced.
     */
    public void setCallback(PrizeCallback callback) {
        this.callback = callback;
    }

    /**
     * onSuccess and onFailure may run on SubmitTask's worker thread; onSubmitStart, and onFailure
     * when there is no network, run on the thread that handled the click.
     */
    public interface PrizeCallback {
        void onSubmitStart();

        void onFailure(int prizeType);

        void onSuccess();
    }
}
