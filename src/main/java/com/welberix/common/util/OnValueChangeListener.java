package com.welberix.common.util;

import java.util.List;

/**
 * 列表数据变化监听
 */
public interface OnValueChangeListener {

    void onValueChanged(List<Object> values);
}
