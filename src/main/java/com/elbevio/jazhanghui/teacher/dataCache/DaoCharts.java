/*
 * Caches a list of teacher chart entries in the TabCharts table. Single and list inserts write
 * rows through createOrUpdate. getTeachersCharts returns every row for one exact start and end
 * pair, mapped back to TeacherCharts.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.elbevio.jazhanghui.teacher.dto.TeacherCharts;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoCharts extends BaseDaoImpl<TabCharts, String> {
    private static final String TAG = DaoCharts.class.getSimpleName();

    public DaoCharts(Class<TabCharts> dataClass) throws SQLException {
        super(dataClass);
    }

    public DaoCharts(ConnectionSource connectionSource, Class<TabCharts> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public DaoCharts(ConnectionSource connectionSource, DatabaseTableConfig<TabCharts> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void insert(TeacherCharts teacherCharts) {
        if (teacherCharts != null) {
            try {
                TabCharts tabCharts = new TabCharts(teacherCharts);
                // teacherId is extended with startDate ("T7" and "S1" give "T7S1"), so one
                // teacher's entries for different start dates keep distinct values. createOrUpdate
                // updates the row with a matching id or inserts a new one.
                tabCharts.setTeacherId(tabCharts.teacherId + tabCharts.startDate);
                createOrUpdate(tabCharts);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each entry is written separately. A failure on one is printed and the rest are still
     * written. A null list does nothing, and null elements are skipped.
     */
    public void insert(List<TeacherCharts> listTeacherCharts) {
        if (listTeacherCharts != null) {
            for (TeacherCharts teacherCharts : listTeacherCharts) {
                insert(teacherCharts);
            }
        }
    }

    /**
     * Both date columns must match exactly. No match gives an empty list, and any exception gives
     * null.
     */
    public List<TeacherCharts> getTeachersCharts(String startDate, String endDate) {
        List<TeacherCharts> listTeacherCharts = null;
        try {
            QueryBuilder<TabCharts, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("col_start_date", startDate).and().eq("col_end_date", endDate);
            List<TabCharts> tabChartsList = queryBuilder.query();
            listTeacherCharts = new ArrayList<>();
            for (TabCharts tabCharts : tabChartsList) {
                TeacherCharts teacherCharts = new TeacherCharts(tabCharts);
                listTeacherCharts.add(teacherCharts);
            }
        } catch (Exception e) {
            listTeacherCharts = null;
        }
        return listTeacherCharts;
    }
}
