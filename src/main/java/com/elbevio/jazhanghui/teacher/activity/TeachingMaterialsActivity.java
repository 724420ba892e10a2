/*
 * Fetches a mass-sent message by id, shows its time, text and attachment count in a list header,
 * and lists the attachments below. Two adapters share the one enclosures list:
 * TeachingMaterialsAdapter for browsing, and a MaterialsEditAdapter created anew whenever choose
 * mode starts. setEditMode swaps them on the same ListView along with the divider, the forward
 * button and the title label. The edit adapter reports selection changes, which refresh the
 * forward button. Forwarding turns the selected ids into FileInfoBean objects for
 * GroupClassListActivity and then leaves choose mode.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.MaterialsEditAdapter;
import com.elbevio.jazhanghui.teacher.adapter.TeachingMaterialsAdapter;
import com.elbevio.jazhanghui.teacher.dto.EnclosureBean;
import com.elbevio.jazhanghui.teacher.dto.FileInfoBean;
import com.elbevio.jazhanghui.teacher.dto.MaterialsBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetAchieveMassFileListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材招领: a mass-sent message with its attachments, opened from the home list with the extra
 * "home_item_id". Tapping an attachment opens its detail; in choose mode (title button "选择") the
 * attachments are ticked (all at first, at most 20) and handed on to the class group list for
 * forwarding.
 */
public class TeachingMaterialsActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_ID = "home_item_id";

    /** Extras of GroupClassListActivity when it is opened to forward these attachments. */
    public static final String KEY_FILE_INFOS = "fileInfos";
    public static final String FROM_MATERIALS = "from_materials";

    /**
     * The list is owned here and passed by reference to both adapters, so clearing and refilling
     * it updates whichever adapter is attached.
     */
    private final List<EnclosureBean> enclosures = new ArrayList<EnclosureBean>();

    private ListView materialsLv;
    private TextView timeTv;
    private TextView contentTv;
    private TextView countTv;
    private TextView forwardTv;
    private TextView chooseTv;

    private TeachingMaterialsAdapter materialsAdapter;
    private MaterialsEditAdapter editAdapter;
    /**
     * This flag decides whether row taps open a file and which label the title button shows.
     */
    private boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_materials);
        enableBackButton();
        setTitle("教材招领");

        materialsLv = (ListView) findViewById(R.id.materialsLv);
        forwardTv = (TextView) findViewById(R.id.forwardTv);
        forwardTv.setOnClickListener(this);

        // inflater is inherited from the base activity. The header is added before setAdapter,
        // which older Android versions require, and is not selectable, so list positions start
        // after it.
        View header = inflater.inflate(R.layout.materials_header, materialsLv, false);
        timeTv = (TextView) header.findViewById(R.id.materialsTimeTv);
        contentTv = (TextView) header.findViewById(R.id.materialsContentTv);
        countTv = (TextView) header.findViewById(R.id.enclosureCountTv);
        materialsLv.addHeaderView(header, null, false);

        materialsAdapter = new TeachingMaterialsAdapter(this, enclosures);
        materialsLv.setAdapter(materialsAdapter);
        materialsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In choose mode the rows handle their own clicks.
                if (isEditMode) {
                    return;
                }
                // Example: with one header, a tap on the first attachment gives position 1, which
                // is index 0.
                int index = position - materialsLv.getHeaderViewsCount();
                if (index >= 0 && index < enclosures.size()) {
                    openFileDetail(enclosures.get(index));
                }
            }
        });

        chooseTv = new TextView(this);
        chooseTv.setText("选择");
        chooseTv.setTextColor(getResources().getColor(R.color.white));
        chooseTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        chooseTv.setGravity(Gravity.CENTER);
        // The title button is built by hand here and registered under TAG_RIGHT, so its clicks
        // reach handleRightClick.
        addRightTitleButton(chooseTv, TAG_RIGHT);
        // Shown once there are attachments to choose from.
        hideTitleButton(TAG_RIGHT);

        loadMaterials(getIntent().getStringExtra(KEY_ID));
    }

    private void loadMaterials(String id) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetAchieveMassFileListTask(this, id, new TaskCallback<MaterialsBean, Object>() {
            @Override
            public void onSuccess(MaterialsBean content) {
                dismissWaitting();
                if (content != null) {
                    setMaterials(content);
                }
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(TeachingMaterialsActivity.this, error);
            }
        }).executeTask();
    }

    private void setMaterials(MaterialsBean materials) {
        timeTv.setText(materials.sendTime);
        contentTv.setText(materials.content);
        enclosures.clear();
        if (materials.massFile != null) {
            enclosures.addAll(materials.massFile);
        }
        // Example: three attachments show 附件（3）; with none the count is hidden.
        countTv.setText("附件（" + enclosures.size() + "）");
        countTv.setVisibility(enclosures.isEmpty() ? View.GONE : View.VISIBLE);
        // A reload always returns to browse mode and drops any selection.
        setEditMode(false);
        if (enclosures.isEmpty()) {
            hideTitleButton(TAG_RIGHT);
        } else {
            showTitleButton(TAG_RIGHT);
        }
    }

    @Override
    protected void handleRightClick() {
        setEditMode(!isEditMode);
    }

    /**
     * Choose mode uses a fresh MaterialsEditAdapter, so every attachment starts ticked again.
     */
    private void setEditMode(boolean edit) {
        isEditMode = edit;
        if (edit) {
            // A new adapter per entry means the previous selection is never kept.
            editAdapter = new MaterialsEditAdapter(this, enclosures);
            editAdapter.setChangeListener(new MaterialsEditAdapter.ChangeListener() {
                @Override
                public void changed(List<String> mSelectIds) {
                    updateForwardButton();
                }
            });
            materialsLv.setAdapter(editAdapter);
            // The rows draw their own divider line.
            materialsLv.setDividerHeight(0);
            forwardTv.setVisibility(View.VISIBLE);
            chooseTv.setText("取消");
            // The listener is attached after the adapter is constructed, so the initial ticks are
            // counted here rather than reported through it.
            updateForwardButton();
        } else {
            editAdapter = null;
            materialsLv.setAdapter(materialsAdapter);
            materialsLv.setDividerHeight(1);
            forwardTv.setVisibility(View.GONE);
            chooseTv.setText("选择");
        }
    }

    private void updateForwardButton() {
        // Example: two ticked files give 转发到班级群(2) with the button enabled; none leaves the plain
        // text and disables it.
        int count = editAdapter == null ? 0 : editAdapter.getSelectFile().size();
        forwardTv.setEnabled(count > 0);
        forwardTv.setText(count > 0 ? "转发到班级群(" + count + ")" : "转发到班级群");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.forwardTv) {
            forwardSelected();
        }
    }

    private void forwardSelected() {
        if (editAdapter == null) {
            return;
        }
        List<String> selectIds = editAdapter.getSelectFile();
        ArrayList<FileInfoBean> fileInfos = new ArrayList<FileInfoBean>();
        // The loop walks enclosures rather than the id list, so forwarded files keep their display
        // order, and each enclosure whose id is ticked is added.
        for (EnclosureBean bean : enclosures) {
            if (selectIds.contains(bean.fileId)) {
                // Mass-sent files: message and group ids are filled in when sent to a group.
                fileInfos.add(new FileInfoBean(bean.fileId, bean.fileName, bean.fileType, bean.fileSize,
                        null, null, bean.fileUnit, bean.uploadId, "1"));
            }
        }
        // This covers a selection whose ids no longer match any attachment in the list.
        if (fileInfos.isEmpty()) {
            DialogUtils.showToast(this, "请选择附件");
            return;
        }
        Intent intent = new Intent(this, GroupClassListActivity.class);
        intent.putExtra("from", FROM_MATERIALS);
        intent.putExtra(KEY_FILE_INFOS, fileInfos);
        startActivity(intent);
        // Choose mode ends right after the group list is started, so returning shows browse mode.
        setEditMode(false);
    }

    private void openFileDetail(EnclosureBean bean) {
        // Offline, the detail screen is not opened at all and only a toast appears.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        Intent intent = new Intent(this, FileDetailActivity.class);
        intent.putExtra("from", FileDetailActivity.FROM_ENCLOSURE);
        intent.putExtra("fileid", bean.fileId);
        // The same "1" flag passed as the last FileInfoBean argument in forwardSelected goes here
        // as massFile.
        intent.putExtra("massFile", "1");
        startActivity(intent);
    }
}
