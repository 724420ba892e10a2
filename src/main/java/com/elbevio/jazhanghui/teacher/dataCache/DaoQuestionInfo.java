/*
 * Caches question answer records. QuestionInfo DTOs are turned into TabJzhQuestionInfo rows and
 * written with createOrUpdate. They are read back per user, class and lesson in index order, and
 * deleted by turning the DTO into a row again. SQL errors are printed and swallowed.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoQuestionInfo extends BaseDaoImpl<TabJzhQuestionInfo, String> {
    private static final String TAG = DaoQuestionInfo.class.getSimpleName();

    public DaoQuestionInfo(Class<TabJzhQuestionInfo> dataClass) throws SQLException {
        super(dataClass);
    }

    public DaoQuestionInfo(ConnectionSource connectionSource, Class<TabJzhQuestionInfo> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public DaoQuestionInfo(ConnectionSource connectionSource, DatabaseTableConfig<TabJzhQuestionInfo> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * createOrUpdate updates a row that has the same id, so caching a question again replaces it
     * instead of duplicating it. Null input is ignored.
     */
    public void insert(QuestionInfo question) {
        if (question != null) {
            try {
                TabJzhQuestionInfo tabJzhQuestionInfo = new TabJzhQuestionInfo(question);
                createOrUpdate(tabJzhQuestionInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each element is written separately. A null list does nothing, and null elements are skipped.
     */
    public void insert(List<QuestionInfo> questionInfos) {
        if (questionInfos != null) {
            for (QuestionInfo question : questionInfos) {
                insert(question);
            }
        }
    }

    /**
     * 按课从缓存获取回答结果
     */
    public List<QuestionInfo> getQuestionsByLesson(String userId, String classId, String lessonId) {
        // All three ids must match exactly, and rows come back in ascending col_index order. No
        // match gives an empty list; an SQLException gives null.
        List<QuestionInfo> questionInfoList = null;
        try {
            QueryBuilder<TabJzhQuestionInfo, String> qb = queryBuilder();
            qb.where().eq("col_user_id", userId).and().eq("col_class_id", classId).and()
                    .eq("col_lesson_id", lessonId);
            qb.orderByRaw(String.format("%s ASC", "col_index"));
            List<TabJzhQuestionInfo> jzhQuestionInfoList = qb.query();
            questionInfoList = new ArrayList<QuestionInfo>();
            for (TabJzhQuestionInfo tabJzhQuestion : jzhQuestionInfoList) {
                QuestionInfo questionInfo = new QuestionInfo(tabJzhQuestion);
                questionInfoList.add(questionInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            questionInfoList = null;
        }
        return questionInfoList;
    }

    /**
     * ORMLite's delete(T) removes the row by its id, so only the id taken from the DTO matters. If
     * no row has that id, nothing is deleted.
     */
    public void deleteQuestions(QuestionInfo question) {
        if (question != null) {
            try {
                TabJzhQuestionInfo tabJzhQuestionInfo = new TabJzhQuestionInfo(question);
                delete(tabJzhQuestionInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
