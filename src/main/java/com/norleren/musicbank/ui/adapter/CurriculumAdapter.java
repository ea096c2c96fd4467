/*
 * Lists classes, each row showing name, status, teacher, classroom and date, and forwards taps on
 * classes in progress to a listener. onBindViewHolder hands each non-null item to the holder's
 * setup, which styles the row by status and fills the text, and installs a click handler that
 * checks for status "1" and a set listener before calling startLive.
 */
package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.utils.DateUtils;
import com.norleren.musicbank.utils.UiUtils;

public class CurriculumAdapter extends RBaseAdapter<CurriculumAdapter.CourseViewHolder> {

    private OnStartLiveListener mLiveListener;

    public CurriculumAdapter(Context context) {
        super(context);
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_my_course, parent, false);
        return new CourseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        // A null item skips both setup and the click handler for this row.
        final Curriculum course = (Curriculum) getItem(position);
        if (course != null) {
            holder.setup(mContext, course,position);
            holder.itemView.setOnClickListener(v -> onCurriculumClick(course, v));
        }
    }

    final void onCurriculumClick(Curriculum curriculum, View v) {
        // Only status "1" triggers a start; for example a class with status "0" or "2" is tapped
        // with no effect, as is any class while no listener is set.
        if (curriculum.getStatus().equals("1") && mLiveListener != null) {
            mLiveListener.startLive(curriculum);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns live starts off.
     */
    public void setOnStartLiveListener(OnStartLiveListener listener) {
        mLiveListener = listener;
    }

    public interface OnStartLiveListener {

        void startLive(Curriculum curriculum);
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter and works only from setup's
     * arguments.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_curriculum_name)
        TextView mTvCurriculumName;
        @BindView(R.id.tv_curriculum_status)
        TextView mTvCurriculumStatus;
        @BindView(R.id.tv_curriculum_teacher)
        TextView mTvCurriculumTeacher;
        @BindView(R.id.tv_classroom)
        TextView mTvClassroom;
        @BindView(R.id.tv_curriculum_date)
        TextView mTvCurriculumDate;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setup(Context context, Curriculum curriculum,int position) {
            //课程状态，0未开始1进行中2已结束
            switch (curriculum.getStatus()) {
                // Status "0" and "2" share one colour and the plain icons; only "1" uses the green
                // icon set and another colour. Any other value matches no case and leaves status
                // text, colour and icons as the view last had them.
                case "0":
                    mTvCurriculumStatus.setText(R.string.wait_class);
                    mTvCurriculumStatus.setTextColor(UiUtils.getColor(R.color.paiedColor));
                    mTvCurriculumTeacher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_instructor, 0, 0, 0);
                    mTvClassroom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_teaching_place, 0, 0, 0);
                    mTvCurriculumDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_teaching_time, 0, 0, 0);
                    break;
                case "1":
                    mTvCurriculumStatus.setText(R.string.classing);
                    mTvCurriculumStatus.setTextColor(UiUtils.getColor(R.color.waitPayColor));
                    mTvCurriculumTeacher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_instructor_green, 0, 0, 0);
                    mTvClassroom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_teaching_place_green, 0, 0, 0);
                    mTvCurriculumDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_teaching_time_green, 0, 0, 0);
                    break;
                case "2":
                    mTvCurriculumStatus.setText(R.string.finished_class);
                    mTvCurriculumStatus.setTextColor(UiUtils.getColor(R.color.paiedColor));
                    mTvCurriculumTeacher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_instructor, 0, 0, 0);
                    mTvClassroom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_teaching_place, 0, 0, 0);
                    mTvCurriculumDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.curriculum_teaching_time, 0, 0, 0);
                    break;
            }
            // A missing nested object stops the remaining updates. Fields set before it keep their
            // new text, and later ones stay empty rather than keep a recycled row's text.
            mTvCurriculumName.setText(null);
            mTvCurriculumTeacher.setText(null);
            mTvClassroom.setText(null);
            mTvCurriculumDate.setText(null);
            // The chain order matters: for a class whose teacher is missing, the name gets its
            // text, getTeacher's result throws, and teacher, classroom and date stay blank from
            // the clearing above.
            try {
                mTvCurriculumName.setText(curriculum.getCoursePackageCourse().getCourse().getName());
                mTvCurriculumTeacher.setText("授课老师: " + curriculum.getTeacher().getRealName());
                // Builds the branch name followed by the room name in parentheses, for example
                // branch North and room 2 give North(2). Both parts re-read getClassRoom, so a
                // null classroom or branch throws here.
                mTvClassroom.setText(curriculum.getClassRoom().getBranch().getName() + "(" + curriculum.getClassRoom().getName() + ")");
                // Formats the start time with the month-day pattern, then appends two spaces and
                // the time range text from getBetweentime.
                mTvCurriculumDate.setText(DateUtils.formatDate(curriculum.getStartTime(), "MM月dd日") +"  "+curriculum.getBetweentime());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
