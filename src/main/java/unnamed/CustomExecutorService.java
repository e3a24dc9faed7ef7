/*
 * Marker subtype of ExecutorService that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface CustomExecutorService extends ExecutorService {

}
