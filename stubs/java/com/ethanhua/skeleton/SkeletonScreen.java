// Stand-in for Skeleton's SkeletonScreen: a placeholder shown in place of content until hide().
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
