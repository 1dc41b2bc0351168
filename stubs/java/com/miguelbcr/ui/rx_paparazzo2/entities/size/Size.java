// Stand-in for RxPaparazzo's Size: the longest edge, in pixels, a picked image is scaled down to.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public abstract class Size {
    public abstract int getMaxImageSize();
}
