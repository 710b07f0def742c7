/*
 * Runs as a Java annotation processor. In each round it gathers the classes whose members carry
 * @Arg, builds a ParcelerGenerator for each valid class and generates its code. It then runs a
 * BundleBuilderGenerator for each @BundleBuilder type, giving it that type's parceler if one was
 * built. init must run first because it sets up the shared ParcelerRuntime with the processing
 * environment. A ParcelException is reported as a compiler error on the element it carries.
 */
package app.parceler.processor;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.annotation.BundleBuilder;
import com.lzh.compiler.parceler.processor.ParcelException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

import app.parceler.builder.BundleBuilderGenerator;
import app.parceler.common.ParcelValidator;
import app.parceler.common.ParcelerRuntime;
import app.parceler.writer.ParcelerGenerator;

public class BundleBuilderProcessor extends AbstractProcessor {

    /**
     * Formats only when arguments are given, so a message containing % with no arguments passes
     * through unchanged.
     */
    public final void printError(Element e, String msg, Object... args) {
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, msg, e);
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> types = new HashSet<>();
        types.add(Arg.class.getCanonicalName());
        types.add(BundleBuilder.class.getCanonicalName());
        return types;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        ParcelerRuntime.getInstance().init(processingEnv);
    }

    public final Map<TypeElement, ParcelerGenerator> collectParcelers(
            RoundEnvironment roundEnv
    ) throws ParcelException {
        Map<TypeElement, ParcelerGenerator> parcelers = new HashMap<>();
        Set<? extends Element> argElements = roundEnv.getElementsAnnotatedWith(Arg.class);
        // Holds the class being worked on, so an unexpected failure in either loop can be reported
        // against it.
        TypeElement errTypeEle = null;
        try {
            for (Element anArg : argElements) {
                errTypeEle = (TypeElement) anArg.getEnclosingElement();
                // Several @Arg members in one class map to a single generator, because the class
                // is added only the first time it is seen.
                if (!parcelers.containsKey(errTypeEle) && ParcelValidator.isValid(errTypeEle)) {
                    parcelers.put(errTypeEle, ParcelerGenerator.create(errTypeEle));
                }
            }
            // Generation waits until all classes are collected, and every generator runs before
            // any bundle builder does.
            for (TypeElement typeElement : parcelers.keySet()) {
                errTypeEle = typeElement;
                parcelers.get(typeElement).generate();
            }
            return parcelers;
        } catch (ParcelException e) {
            throw e;
        } catch (Throwable e) {
            throw new ParcelException("Parceler compiler generated java files failed: "
                                              + String.format("%s,%s", errTypeEle, e.getMessage()),
                                      e,
                                      errTypeEle
            );
        }
    }

    public final void generateBundleBuilders(
            RoundEnvironment roundEnv,
            Map<TypeElement, ParcelerGenerator> parcelers
    ) throws ParcelException {
        Set<? extends Element> builderElements = roundEnv.getElementsAnnotatedWith(BundleBuilder.class);
        try {
            for (Element anArg : builderElements) {
                TypeElement targetElement = (TypeElement) anArg;
                // The result is null when the type has no valid @Arg class entry; it is passed on
                // unchanged.
                ParcelerGenerator parceler = parcelers.get(targetElement);
                new BundleBuilderGenerator(targetElement, parceler).generate();
            }
        } catch (ParcelException e) {
            throw e;
        } catch (Throwable e) {
            // Unlike collectParcelers, this wraps unexpected failures in a RuntimeException, which
            // process does not catch.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        try {
            Map<TypeElement, ParcelerGenerator> parcelers = collectParcelers(roundEnv);
            generateBundleBuilders(roundEnv, parcelers);
        } catch (ParcelException e) {
            e.printStackTrace();
            printError(e.getEle(), e.getMessage());
            // Returns true only after an error, which claims the annotations. The normal path
            // returns false, so other processors can still handle them.
            return true;
        }
        return false;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }
}
