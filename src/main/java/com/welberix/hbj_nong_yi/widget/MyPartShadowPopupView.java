package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnClickOutsideListener;

/**
 * Description: 局部阴影弹窗. The popup content sits in a MyPartShadowContainer that fills the popup
 * below its anchor; a tap on the shadow around the content dismisses the popup.
 */
public abstract class MyPartShadowPopupView extends BasePopupView {
    protected MyPartShadowContainer attachPopupContainer;

    public MyPartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        attachPopupContainer = new MyPartShadowContainer(getContext());
        attachPopupContainer.isDismissOnTouchOutside = popupInfo.isDismissOnTouchOutside;
        attachPopupContainer.setOnClickOutsideListener(new OnClickOutsideListener() {
            @Override
            public void onClickOutside() {
                dismiss();
            }
        });
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addImplView(attachPopupContainer);
    }
}
