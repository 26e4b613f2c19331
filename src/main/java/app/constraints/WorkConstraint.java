/*
 * Contract every constraint fills: does work need it, is it blocking now, and tracking.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import wa.d_2;

public interface WorkConstraint {

    public boolean checkConstraint(WorkSpec workSpec);

    public boolean isConstrained(WorkSpec workSpec);

    public d_2 track(s5.d_2 constraints);
}
