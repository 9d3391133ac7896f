// Stand-in for FlycoDialog (not served): click callback of a NormalDialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
