// Stand-in for RxPaparazzo's CustomMaxSize: a longest edge of 1024 pixels.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public class CustomMaxSize extends Size {
    @Override
    public int getMaxImageSize() {
        return 1024;
    }
}
