#!/usr/bin/env bash
# Stand-in for the patcher: the operator's launcher program named by patcher.executable.name. The
# client runs it and exits (app/action3/ExternalCommandAction: the reload button after a logout, or
# a start without -dir), and the patcher starts the client again. This one waits until the calling
# client has exited and then starts the caller's own command line again, its output going where the
# caller's went. A caller without -dir is not started again (it would only run this again).
caller=$PPID
args=()
while IFS= read -r -d '' a; do args+=("$a"); done < /proc/$caller/cmdline
case " ${args[*]} " in *" -dir "*) ;; *) exit 0 ;; esac
out=$(readlink /proc/$caller/fd/1)
(
	while kill -0 $caller 2>/dev/null; do sleep 0.2; done
	exec "${args[@]}"
) >> "${out:-/dev/null}" 2>&1 < /dev/null &
