/*
 * Action that, when executed, reports its job to the queue through onQueueFinished.
 */
package app.animation;

class JobAction implements Action2 {

    final Job job;

    final KeyedAnimationQueue dispatcher;

    JobAction(KeyedAnimationQueue dispatcher, Job job) {
        this.dispatcher = dispatcher;
        this.job = job;
    }

    @Override
    public void execute() {
        dispatcher.onQueueFinished(job);
    }
}
