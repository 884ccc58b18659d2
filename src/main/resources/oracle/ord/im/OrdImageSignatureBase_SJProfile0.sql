BEGIN ?.generateSignature(?); END;
