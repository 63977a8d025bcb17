/*
 * Completes a task from a pending result once a Status arrives. If status.k() is true,
 * pendingResult.c(0, MILLISECONDS) goes through resultConverter and the output is set as the
 * task's result. Otherwise the task gets an exception that StatusExceptions.fromStatus builds from
 * the status.
 */
package gms.connect;

import com.google.android.gms.common.api.Status;

import gms.tasks.TaskResultSource;

import java.util.concurrent.TimeUnit;

final class StatusResultCallback implements com.google.android.gms.common.api.i_2.a_2 {
    final com.google.android.gms.common.api.i_2 pendingResult;
    final TaskResultSource taskSource;
    final ResultUtil.ResultConverter resultConverter;
    final ResultFallback resultFallback;

    StatusResultCallback(com.google.android.gms.common.api.i_2 pendingResult, TaskResultSource taskSource, ResultUtil.ResultConverter resultConverter, ResultFallback resultFallback) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultConverter = resultConverter;
        this.resultFallback = resultFallback;
    }

    @Override
    public final void a(Status status) {
        if (status.k()) {
            this.taskSource.setResult(this.resultConverter.convert(this.pendingResult.c(0, TimeUnit.MILLISECONDS)));
            return;
        }
        this.taskSource.setException(StatusExceptions.fromStatus(status));
    }
}
