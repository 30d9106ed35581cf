/*
 * A no-argument callback bound to one PostDetailViewModel that runs one of six post-detail screen
 * actions, chosen by selector. Cases 0 and 1 go to the primary and secondary action helpers. Cases
 * 2 to 4 go to the comments button, like toggle and likes tab. Any other selector runs
 * selectCommentsTab.
 */
package com.weldenia.presentation.post;

import B4.a_2;

public final class PostDetailCallback0 implements a_2 {
    public final int selector;
    public final PostDetailViewModel model;

    public PostDetailCallback0(PostDetailViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Example: selector 3 calls toggleLike(model), and selector 9 falls to the default,
        // selectCommentsTab. Case 2 uses a different helper, selectCommentsTabButton.
        switch (selector) {
            case 0:
                return PostDetailScreenKt$PostDetailScreen$1$5$1$3.handlePrimaryAction(model);
            case 1:
                return PostDetailScreenKt$PostDetailScreen$1$5$1$3.handleSecondaryAction(model);
            case 2:
                return PostDetailScreenKt.selectCommentsTabButton(model);
            case 3:
                return PostDetailScreenKt.toggleLike(model);
            case 4:
                return PostDetailScreenKt.selectLikesTab(model);
            default:
                return PostDetailScreenKt.selectCommentsTab(model);
        }
    }
}
