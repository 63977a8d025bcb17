package gms.connect;

import com.google.android.gms.common.api.Status;

import gms.tasks.TaskResultSource;

import java.util.concurrent.TimeUnit;

final class StatusResultCallback implements com.google.android.gms.common.api.i_2.a_2 {
    final com.google.android.gms.common.api.i_2 client;
    final TaskResultSource taskSource;
    final ResultUtil.ResultConverter resultConverter;
    final ResultFallback resultFallback;

    StatusResultCallback(com.google.android.gms.common.api.i_2 client2, TaskResultSource taskSource2, ResultUtil.ResultConverter resultConverter2, ResultFallback resultFallback2) {
        this.client = client2;
        this.taskSource = taskSource2;
        this.resultConverter = resultConverter2;
        this.resultFallback = resultFallback2;
    }

    @Override
    public final void a(Status status) {
        // On success, reads the result with zero wait and passes it through the converter. Any
        // other status fails the task with an exception built from that status.
        if (status.k()) {
            this.taskSource.setResult(this.resultConverter.convert(this.client.c(0, TimeUnit.MILLISECONDS)));
            return;
        }
        this.taskSource.setException(StatusExceptions.fromStatus(status));
    }
}
