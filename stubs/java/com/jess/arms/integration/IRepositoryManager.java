// Stand-in for the MVP framework com.jess.arms (not served by any registry): hands out the Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
