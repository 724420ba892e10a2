/*
 * Orders Runnables so that null sorts before non-null, and two PriorityFutureTask instances
 * compare by their priority field in ascending order; two nulls, or any other pairing, count as
 * equal.
 */
package com.elbevio.jazhanghui.teacher.async;

import java.util.Comparator;

public class PriorityComprator implements Comparator<Runnable> {
	
	@Override
	public int compare(Runnable arg0, Runnable arg1) {
		int result = 0;
		if (arg0 != null || arg1 != null) {
			if (arg0 == null) {
				result = -1;
			} else if(arg1 == null) {
				result = 1;
			} else if(arg0 instanceof PriorityFutureTask && arg1 instanceof PriorityFutureTask) {
				PriorityFutureTask<?> pft0 = (PriorityFutureTask<?>)arg0;
				PriorityFutureTask<?> pft1  = (PriorityFutureTask<?>)arg1;
				// Example: priorities 3 and 5 give -1, so the priority-3 task orders first.
				if (pft0.priority > pft1.priority) {
					result = 1;
				} else if (pft0.priority < pft1.priority) {
					result = -1;
				}
			}
		}
		return result;
	}

}
