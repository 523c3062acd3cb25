/*
 * Task completion listener whose target type depends on action. With 0 the target is cast to
 * SplashScreenActivity and passed with the task to triggerOnSignInComplete; otherwise it is cast
 * to CompletableDeferred and handed with the task to TasksKt.a.
 */
package com.brinebex.gardroid.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class TaskCompleteListener implements OnCompleteListener {
   public final int action;
   /**
    * Its type is only checked by the cast inside onComplete, so a target that does not match the
    * action fails when the task completes, not at construction.
    */
   public final Object target;

   public TaskCompleteListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onComplete(Task task) {
      switch(this.action) {
      case 0:
         SplashScreenActivity.triggerOnSignInComplete((SplashScreenActivity)this.target, task);
         break;
      default:
         TasksKt.a((CompletableDeferred)this.target, task);
      }

   }
}
