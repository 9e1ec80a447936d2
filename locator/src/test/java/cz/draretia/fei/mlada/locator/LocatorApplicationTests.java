/*
 * Starts the Spring Boot application context under the JUnit 4 Spring runner.
 */
package cz.draretia.fei.mlada.locator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Basic test class
 */
@RunWith(SpringRunner.class)
@SpringBootTest
public class LocatorApplicationTests {

	/**
	 * The body is empty, so the test fails only if the context fails to start.
	 */
	@Test
	public void contextLoads() {
	}

}
