package com.brirotec.standin.backend

/*
 * Runs the backend STAND-IN (StandInBackend: the app's API servers can't be had here) on its own:
 *   java -Dstandin.dir=build/app/target/standin -Dstandin.data=stubs/backend/data -cp <test class path> \
 *        com.brirotec.standin.backend.StandInBackendMain [seconds]
 * Serves until killed (or for [seconds]), then prints every request it saw.
 */
fun main(args: Array<String>) {
    val server = StandInBackend.start()
    println("STANDIN listening on https://127.0.0.1:${server.port} for ${StandInBackend.HOSTS}; data: ${StandInBackend.dataDir.absolutePath}")
    Runtime.getRuntime().addShutdownHook(Thread {
        StandInBackend.allRequests().forEach { println("STANDIN saw $it") }
        StandInBackend.stop()
    })
    val seconds = args.firstOrNull()?.toLongOrNull()
    if (seconds != null) { Thread.sleep(seconds * 1000); System.exit(0) } else Thread.currentThread().join()
}
