/*
 * Bundles a source, sink and options with an owner so they can be run later through the owner's
 * engine. Both entry points hand the same three values to an ExecutionEngine, one for a result and
 * one without.
 */
package app.core;

public final class ExecutionTask implements Executable, VoidExecutable {
    public final ExecutionSource source;
    public final ExecutionSink sink;
    public final ExecutionOptions options;
    public final ExecutionOwner owner;

    public ExecutionTask(ExecutionOwner executionOwner, ExecutionSource executionSource, ExecutionSink executionSink, ExecutionOptions executionOptions) {
        this.owner = executionOwner;
        this.source = executionSource;
        this.sink = executionSink;
        this.options = executionOptions;
    }

    /**
     * The input argument is ignored; the owner's engine must be an ExecutionEngine or the cast
     * throws.
     */
    @Override // app.core.Executable
    public final Object executeWith(Object input) throws TaskResultException, TaskException {
        return ((ExecutionEngine) this.owner.engine).runForResult(this.source, this.sink, this.options);
    }

    @Override // app.core.VoidExecutable
    public final void execute() throws TaskException {
        ((ExecutionEngine) this.owner.engine).run(this.source, this.sink, this.options);
    }
}
