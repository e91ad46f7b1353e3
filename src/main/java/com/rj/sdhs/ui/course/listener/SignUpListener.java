/*
 * Callback that passes the chosen ProjectCourse to whatever handles signing up.
 */
package com.rj.sdhs.ui.course.listener;

import com.rj.sdhs.ui.course.model.ProjectCourse;

public interface SignUpListener {
    void signUp(ProjectCourse courseInfo);
}
