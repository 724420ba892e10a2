/*
 * Caches teacher chart records in a local table. insert turns a TeacherCharts DTO into a TabChart
 * row and writes it, and the two readers query rows and turn each one back into a TeacherCharts.
 * Errors never reach the caller: writes print the stack trace, and reads return null.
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

public class DaoChart extends BaseDaoImpl<TabChart, String> {
    private static final String TAG = DaoChart.class.getSimpleName();

    public DaoChart(Class<TabChart> dataClass) throws SQLException {
        super(dataClass);
    }

    public DaoChart(ConnectionSource connectionSource, Class<TabChart> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public DaoChart(ConnectionSource connectionSource, DatabaseTableConfig<TabChart> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Null input is ignored. The row's teacherId is replaced by teacherId joined with startDate,
     * so teacher "T7" with start "S1" is stored as "T7S1". createOrUpdate then updates the row
     * with a matching id, or inserts a new one.
     */
    public void insert(TeacherCharts teacherCharts) {
        if (teacherCharts != null) {
            try {
                TabChart tabChart = new TabChart(teacherCharts);
                tabChart.setTeacherId(tabChart.teacherId + tabChart.startDate);
                createOrUpdate(tabChart);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads every row. An empty table gives an empty list, and any exception, including one thrown
     * while mapping to the DTO, gives null.
     */
    public List<TeacherCharts> getTeacherCharts() {
        List<TeacherCharts> listTeacherCharts = null;
        try {
            List<TabChart> tabChartsList = queryForAll();
            listTeacherCharts = new ArrayList<>();
            for (TabChart tabCharts : tabChartsList) {
                TeacherCharts teacherCharts = new TeacherCharts(tabCharts);
                listTeacherCharts.add(teacherCharts);
            }
        } catch (Exception e) {
            listTeacherCharts = null;
        }
        return listTeacherCharts;
    }

    /**
     * Returns the first row whose start and end columns both equal the arguments, mapped to a DTO.
     * Any exception leaves the result null.
     */
    public TeacherCharts getTeacherChart(String startDate, String endDate) {
        TeacherCharts teacherCharts = null;
        try {
            QueryBuilder<TabChart, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("col_start_date", startDate).and().eq("col_end_date", endDate);
            TabChart tabCharts = queryBuilder.queryForFirst();
            teacherCharts = new TeacherCharts(tabCharts);
        } catch (Exception e) {

        }
        return teacherCharts;
    }
}
