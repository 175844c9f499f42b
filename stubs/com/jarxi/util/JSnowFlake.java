// Stand-in for com.jarxi.util.JSnowFlake, which no registry serves: only what IdUtils calls,
// handing each id on to the snowflake-id generator.
package com.jarxi.util;

import de.mkammerer.snowflakeid.SnowflakeIdGenerator;

public class JSnowFlake {
    private final SnowflakeIdGenerator generator;

    /**
     * @param workerId generator id, 0 to 1023
     */
    public JSnowFlake(long workerId) {
        generator = SnowflakeIdGenerator.createDefault((int) workerId);
    }

    public long nextId() {
        return generator.next();
    }
}
