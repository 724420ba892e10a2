/*
 * Shows a feed of DynamicDataBean items, and each item's numeric type picks one of several row
 * layouts. getItemViewType turns the type into a view-type index. For a new row, getView inflates
 * the matching layout, creates its holder, tags it and binds it. For a recycled row, it reads the
 * holder back from the tag and rebinds it. ListView hands back only rows of the same view type, so
 * the cast in the reuse branch matches the holder made in the inflate branch. The holder fields
 * are scratch references overwritten on each call.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicAdapter extends BaseAdapter {
    /**
     * Each field holds only the holder of the most recent row of its kind. No field is read
     * outside the getView call that set it.
     */
    private ResubmitViewHolder resubmitViewHolder = null;
    private DynamicViewHolder dynamicViewHolder = null;
    private HeadlinesViewHolder headlinesViewHolder = null;
    private TeachingMaterialsViewHolder teachingMaterialsViewHolder = null;
    private TeachingDepartmentViewHolder teachingDepartmentViewHolder = null;
    private LearnPresentationViewHolder learnPresentationViewHolder = null;
    private RefundViewHolder refundViewHolder = null;
    private AppealViewHolder appealViewHolder = null;
    private EmptyItemViewHolder emptyItemViewHolder = null;
    /**
     * The caller's list, read directly by getCount, getItem and getView.
     */
    private List<DynamicBean.DynamicDataBean> dynamicBeens;
    private LayoutInflater inflater;
    private Context mContext;

    public DynamicAdapter(Context context, List<DynamicBean.DynamicDataBean> dynamicBeens) {
        this.dynamicBeens = dynamicBeens;
        mContext = context;
        // The inflater is looked up once and used for every new row.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {
        // The count must cover every index getItemViewType can return. getItemViewType also uses
        // it as its cutoff, so changing it moves the point where types fall back to the last
        // index.
        return 11;
    }

    /**
     * 超出范围的类型使用最后一种（空）布局
     */
    @Override
    public int getItemViewType(int position) {
        // A type above 10 maps to 10; types up to 10 map to type - 1. Example: type 2 gives 1
        // (dynamic_item), type 10 gives 9, and type 12 gives 10. Type 7 gives 6, which has no case
        // in getView, so it also ends up with the empty layout.
        return (dynamicBeens.get(position).type + 1) > getViewTypeCount() ? getViewTypeCount() - 1 : (dynamicBeens.get(position).type - 1);
    }

    @Override
    public int getCount() {
        return dynamicBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return dynamicBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicBean.DynamicDataBean dynamicBean = dynamicBeens.get(position);
        // Computed once and used by both switches, so the holder created for a layout is the one
        // cast back when that row is reused.
        int type = getItemViewType(position);
        if (convertView == null) {
            // The cases follow type - 1: case 0 is type 1, case 5 is type 6, case 8 is type 9 and
            // case 9 is type 10. Indexes 6, 7 and 10 fall to the default empty layout.
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.resubmit_item, null);
                    resubmitViewHolder = new ResubmitViewHolder(convertView);
                    convertView.setTag(resubmitViewHolder);
                    // New rows are bound here, right after the holder is created, and reused rows
                    // are bound in the else branch. Each call therefore binds its row exactly
                    // once.
                    resubmitViewHolder.setViewData(dynamicBean);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.dynamic_item, null);
                    // This is the only holder given the context, which it needs for drawables,
                    // toasts and its network task.
                    dynamicViewHolder = new DynamicViewHolder(mContext, convertView);
                    convertView.setTag(dynamicViewHolder);
                    dynamicViewHolder.setViewData(dynamicBean);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.learn_presentation_item, null);
                    learnPresentationViewHolder = new LearnPresentationViewHolder(convertView);
                    convertView.setTag(learnPresentationViewHolder);
                    learnPresentationViewHolder.setViewData(dynamicBean);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.refund_item, null);
                    refundViewHolder = new RefundViewHolder(convertView);
                    convertView.setTag(refundViewHolder);
                    refundViewHolder.setViewData(dynamicBean);
                    break;
                case 4:
                    convertView = inflater.inflate(R.layout.appeal_item, null);
                    appealViewHolder = new AppealViewHolder(convertView);
                    convertView.setTag(appealViewHolder);
                    appealViewHolder.setViewData(dynamicBean);
                    break;
                case 5:
                    convertView = inflater.inflate(R.layout.headlines_item, null);
                    headlinesViewHolder = new HeadlinesViewHolder(convertView);
                    convertView.setTag(headlinesViewHolder);
                    headlinesViewHolder.setViewData(dynamicBean);
                    break;
                case 8:// 教材招领
                    convertView = inflater.inflate(R.layout.teaching_materials_item, null);
                    teachingMaterialsViewHolder = new TeachingMaterialsViewHolder(convertView);
                    convertView.setTag(teachingMaterialsViewHolder);
                    teachingMaterialsViewHolder.setViewData(dynamicBean);
                    break;
                case 9:// 教务咨询
                    convertView = inflater.inflate(R.layout.teaching_department_item, null);
                    teachingDepartmentViewHolder = new TeachingDepartmentViewHolder(convertView);
                    convertView.setTag(teachingDepartmentViewHolder);
                    teachingDepartmentViewHolder.setViewData(dynamicBean);
                    break;
                default:
                    convertView = inflater.inflate(R.layout.empty_item, null);
                    emptyItemViewHolder = new EmptyItemViewHolder(convertView);
                    // The empty layout has no data to bind.
                    convertView.setTag(emptyItemViewHolder);
            }
        } else {
            // Rows come back only for their own view type, so each cast matches the holder stored
            // when that layout was inflated.
            switch (type) {
                case 0:
                    resubmitViewHolder = (ResubmitViewHolder) convertView.getTag();
                    resubmitViewHolder.setViewData(dynamicBean);
                    break;
                case 1:
                    dynamicViewHolder = (DynamicViewHolder) convertView.getTag();
                    dynamicViewHolder.setViewData(dynamicBean);
                    break;
                case 2:
                    learnPresentationViewHolder = (LearnPresentationViewHolder) convertView.getTag();
                    learnPresentationViewHolder.setViewData(dynamicBean);
                    break;
                case 3:
                    refundViewHolder = (RefundViewHolder) convertView.getTag();
                    refundViewHolder.setViewData(dynamicBean);
                    break;
                case 4:
                    appealViewHolder = (AppealViewHolder) convertView.getTag();
                    appealViewHolder.setViewData(dynamicBean);
                    break;
                case 5:
                    headlinesViewHolder = (HeadlinesViewHolder) convertView.getTag();
                    headlinesViewHolder.setViewData(dynamicBean);
                    break;
                case 8:// 教材招领
                    teachingMaterialsViewHolder = (TeachingMaterialsViewHolder) convertView.getTag();
                    teachingMaterialsViewHolder.setViewData(dynamicBean);
                    break;
                case 9:// 教务咨询
                    teachingDepartmentViewHolder = (TeachingDepartmentViewHolder) convertView.getTag();
                    teachingDepartmentViewHolder.setViewData(dynamicBean);
                    break;
                default:
                    // The holder is read back, but there is nothing to bind.
                    emptyItemViewHolder = (EmptyItemViewHolder) convertView.getTag();

            }
        }
        return convertView;
    }

}
