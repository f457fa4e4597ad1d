package backend

import java.net.BindException

/**
 * The backend stand-in on the port of the app's base URL. Other test runs on this machine use the same port, so this
 * waits up to a minute for it to be free.
 */
@JvmOverloads
fun startOnAppPort(seed: String = BackendServer.DEFAULT_SEED): BackendServer {
    repeat(120) {
        try {
            return BackendServer.start(18080, seed)
        } catch (e: BindException) {
            Thread.sleep(500)
        }
    }
    return BackendServer.start(18080, seed)
}
