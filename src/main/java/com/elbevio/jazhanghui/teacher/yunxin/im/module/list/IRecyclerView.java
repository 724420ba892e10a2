package com.elbevio.jazhanghui.teacher.yunxin.im.module.list;

/**
 * Interface of RecyclerView
 */
public interface IRecyclerView {
    /**
     * Customize a regular View for item
     */
    int FETCHING_VIEW   = 0x1000;
    /**
     * The reserved view types run from 0x1000 to 0x1004. Ordinary item view types must not reuse
     * these values.
     */
    int HEADER_VIEW     = 0x1001;
    int LOADING_VIEW    = 0x1002;
    int FOOTER_VIEW     = 0x1003;
    int EMPTY_VIEW      = 0x1004;

    int getHeaderLayoutCount();
    /**
     * Get view type for customize
     */
    int getItemViewType(int position);
}
