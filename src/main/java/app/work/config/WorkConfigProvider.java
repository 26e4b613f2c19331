/*
 * Interface extending y_2 that exposes a WorkConfig through getConstraints.
 */
package app.work.config;

import androidx.lifecycle.y_2;

public interface WorkConfigProvider extends y_2 {
    WorkConfig getConstraints();
}
