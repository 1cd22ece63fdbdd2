package com.velneria.sdclip.view;

/**
 * HideOnScrollListener 隐藏的部分
 */
public enum HideOnScrollType {
    /** 页脚（如底部按钮） */
    FOOTER
}
